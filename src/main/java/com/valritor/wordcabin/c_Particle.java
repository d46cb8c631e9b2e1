/*
 * Runs a sprite particle for one update. It ages, grows, spins, fades, accelerates, slows by
 * friction and then moves by its speed. It hands itself back to its emitter when its life, size,
 * alpha or bounds run out. Every per-step rate is multiplied by the elapsed amount.
 */
package com.valritor.wordcabin;

class c_Particle extends c_Sprite {
	c_Emitter m_emitter = null;
	boolean m_canBeOutsideBoundaries = true;
	float m_boundTop = .0f;
	float m_boundBottom = .0f;
	float m_boundLeft = .0f;
	float m_boundRight = .0f;
	float m_growthX = .0f;
	float m_growthY = .0f;
	int m_elapsed = 0;
	int m_lifeSpan = 0;
	float m_fadeRate = .0f;
	float m_accelX = .0f;
	float m_accelY = .0f;
	float m_friction = .0f;
	float m_angularVelocity = .0f;
	public final c_Particle m_Particle_new(c_Image t_image,c_Emitter t_emitter) {
		super.m_Sprite_new(t_image);
		this.m_emitter = t_emitter;
		return this;
	}
	public final c_Particle m_Particle_new2() {
		super.m_Sprite_new3();
		return this;
	}
	public final void p_setBoundaries(float t_boundTop,float t_boundBottom,float t_boundLeft,float t_boundRight) {
		// Setting the bounds turns on the out-of-bounds check in p_update.
		this.m_canBeOutsideBoundaries = false;
		this.m_boundTop = t_boundTop;
		this.m_boundBottom = t_boundBottom;
		this.m_boundLeft = t_boundLeft;
		this.m_boundRight = t_boundRight;
	}
	/**
	 * Hides the particle before handing it to the emitter for reuse; p_update skips its own work
	 * for hidden particles.
	 */
	public final void p_retire() {
		p_visible2(false);
		m_emitter.p_recycleParticle(this);
	}
	public final void p_update(int t_elapsed) {
		super.p_update(t_elapsed);
		if(p_visible()) {
			m_elapsed += t_elapsed;
			// Life ends once the summed elapsed time exceeds m_lifeSpan. Each retire path returns
			// at once, so a retired particle is not changed any further.
			if(m_elapsed>m_lifeSpan) {
				p_retire();
				return;
			}
			if(m_growthX!=.0f || m_growthY!=.0f) {
				float t_newWidth = p_width() + m_growthX * (float)(t_elapsed);
				float t_newHeight = p_height() + m_growthY * (float)(t_elapsed);
				// A negative growth rate that shrinks the width or height to zero or below retires
				// the particle instead of setting an empty size.
				if(t_newWidth<=.0f || t_newHeight<=.0f) {
					p_retire();
					return;
				}
				p_setSize(t_newWidth,t_newHeight,true,true);
			}
			if(m_angularVelocity!=.0f) {
				p_setAngle(p_angle() + m_angularVelocity * (float)(t_elapsed));
			}
			if(m_fadeRate!=.0f) {
				float t_newAlpha = p_alpha() + m_fadeRate * (float)(t_elapsed);
				if(t_newAlpha<=.0f) {
					p_retire();
					return;
				}
				p_setAlpha(t_newAlpha,true);
			}
			m_speed.m_x += m_accelX * (float)(t_elapsed);
			m_speed.m_y += m_accelY * (float)(t_elapsed);
			// Friction removes a fraction of the speed each step: with friction 0.01 and elapsed
			// 16, the speed drops by 16 percent.
			if(m_friction>.0f) {
				m_speed.m_x -= m_friction * m_speed.m_x * (float)(t_elapsed);
				m_speed.m_y -= m_friction * m_speed.m_y * (float)(t_elapsed);
			}
			p_setPosition(p_x() + m_speed.m_x * (float)(t_elapsed),p_y() + m_speed.m_y * (float)(t_elapsed));
			if(!m_canBeOutsideBoundaries) {
				// The bounds are checked after moving, on both x and y.
				if(p_x()<m_boundLeft || p_x()>m_boundRight || p_y()<m_boundTop || p_y()>m_boundBottom) {
					p_retire();
				}
			}
		}
	}
}
