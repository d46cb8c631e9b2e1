/*
 * Runs a particle emitter node: setters store the emission settings (per-second rates,
 * second-based times), and p_update, fed the elapsed time each frame, turns the accumulated time
 * into a number of particles to emit. Each particle is taken from a pool, which may be shared
 * between emitters, or created fresh and added to the emitter's parent. It is then randomised by
 * p_prepareParticle and placed around the emitter's position. p_recycleParticle puts a spent
 * particle back into the pool and lowers the live count. Particles are siblings of the emitter,
 * not its children, so the emitter needs a parent before it caches or emits particles.
 */
package com.valritor.wordcabin;

class c_Emitter extends c_Node2d{
	/**
	 * When primed, particles are not tracked in m__activeParticles, neither by p_prepareParticle
	 * nor by p_recycleParticle.
	 */
	boolean m__isPrimed=false;
	c_Image m_particleImage=null;
	float m_particleWidth=.0f;
	float m_particleHeight=.0f;
	int m__particleLife=0;
	float m_particleAlpha=.0f;
	float m__emissionRate=.0f;
	c_ArrayList11 m__particlePool=null;
	c_Node2d m_pinToNode=null;
	c_List3 m__activeParticles=null;
	float m_sizeVarRelative=.0f;
	float m__fadeRate=.0f;
	float m__fadeRateVar=.0f;
	float m__emissionRateVar=.0f;
	int m_maxEmittedParticles=0;
	float m_emissionAngleVar=.0f;
	float m__particleSpeed=.0f;
	float m__speedVar=.0f;
	float m__friction=.0f;
	float m__particleAngularVelocity=.0f;
	float m__angularVelocityVar=.0f;
	float m__particleGrowthX=.0f;
	float m__particleGrowthY=.0f;
	int m__lifeVar=0;
	float m_particleAngleVar=.0f;
	boolean m__hasParticleBoundaries=false;
	float m__boundTop=.0f;
	float m__boundBottom=.0f;
	float m__boundLeft=.0f;
	float m__boundRight=.0f;
	int m_emittedParticleCount=0;
	int m__startDelay=0;
	boolean m_emitting=false;
	int m_maxLiveParticles=0;
	int m_liveParticleCount=0;
	int m__timeSinceLastEmittedParticle=0;
	float m_alphaVar=.0f;
	float m_emissionAngle=.0f;
	float m__gravityX=.0f;
	float m__particleAccelX=.0f;
	float m__particleAccelXVar=.0f;
	float m__gravityY=.0f;
	float m__particleAccelY=.0f;
	float m__particleAccelYVar=.0f;
	boolean m_isParticlesFaceDirection=false;
	float m_particleAngle=.0f;
	/**
	 * Each entry is one colour value passed whole to a particle's p_setColor2; an empty array
	 * leaves particle colours untouched.
	 */
	int[][] m__particleColors=new int[][]{};
	float m_emissionAreaWidth=.0f;
	float m_emissionAreaHeight=.0f;
	float m_emissionDistance=.0f;
	float m_distanceVar=.0f;
	public c_Emitter(){
	}
	/**
	 * A non-null pool is used as given, so other emitters can share it; otherwise this emitter
	 * makes its own. The defaults are a 10000 ms lifespan, full alpha and a rate of 0.01 particles
	 * per ms, which is 10 per second.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_particleImage,c_ArrayList11 t_particlePool,c_Node2d t_pinToNode,boolean t_isPrimed){
		super.m_Node2d_new();
		this.m__isPrimed=t_isPrimed;
		p_visible2(false);
		this.m_particleImage=t_particleImage;
		this.m_particleWidth=this.m_particleImage.p_Width();
		this.m_particleHeight=this.m_particleImage.p_Height();
		this.m__particleLife=10000;
		this.m_particleAlpha=1.0f;
		this.m__emissionRate=0.01f;
		if(t_particlePool!=null){
			this.m__particlePool=t_particlePool;
		}else{
			this.m__particlePool=new c_ArrayList11().m_ArrayList_new();
		}
		this.m_pinToNode=t_pinToNode;
		this.m__activeParticles=new c_List3().m_List_new();
		return this;
	}
	public final c_Emitter m_Emitter_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setParticleSize(float t_width,float t_sizeVar){
		this.m_particleWidth=t_width;
		this.m_particleHeight=t_width;
		this.m_sizeVarRelative=t_sizeVar;
	}
	public final void p_setFadeRate(float t_fadeRate,float t_fadeRateVar){
		// The setters scale by 0.001 so a per-second value becomes per-millisecond. This matches
		// p_update's delta, which is counted in the same unit as the ×1000 start delay and
		// lifespan.
		this.m__fadeRate=t_fadeRate*0.001f;
		this.m__fadeRateVar=t_fadeRateVar*0.001f;
	}
	public final void p_setEmissionRate(float t_emissionRate,float t_emissionVar){
		this.m__emissionRate=t_emissionRate*0.001f;
		this.m__emissionRateVar=t_emissionVar*0.001f;
	}
	public final void p_setParticleSpeed(float t_speed,float t_speedVar){
		this.m__particleSpeed=t_speed*0.001f;
		this.m__speedVar=t_speedVar*0.001f;
	}
	public final void p_setFriction(float t_friction){
		this.m__friction=t_friction*0.001f;
	}
	public final void p_setParticleAngularVelocity(float t_aVel,float t_aVelVar){
		this.m__particleAngularVelocity=t_aVel*0.001f;
		this.m__angularVelocityVar=t_aVelVar*0.001f;
	}
	public final void p_setParticleGrowthRate(float t_growthX,float t_growthY){
		this.m__particleGrowthX=t_growthX*0.001f;
		this.m__particleGrowthY=t_growthY*0.001f;
	}
	public final void p_setParticleGrowthRate2(float t_growthRate){
		p_setParticleGrowthRate(t_growthRate,t_growthRate);
	}
	public final void p_setParticleLifespan(float t_min,float t_var){
		this.m__particleLife=(int)(t_min*1000.0f);
		this.m__lifeVar=(int)(t_var*1000.0f);
	}
	public final c_Node2d p_parent2(){
		return super.p_parent2();
	}
	/**
	 * Before reparenting, removes from the old parent every particle this emitter owns, drops it
	 * from the pool and clears its owner. t_i is stepped back after each removal because the
	 * following children shift down one index.
	 */
	public final void p_parent(c_Node2d t_p){
		if(p_parent2()!=null){
			for(int t_i=0;t_i<p_parent2().m_children.p_Size();t_i=t_i+1){
				c_Particle t_particle=bb_std_lang.as(c_Particle.class,p_parent2().m_children.p_Get2(t_i));
				if(t_particle!=null && t_particle.m_emitter==this){
					p_parent2().p_removeChild(t_particle);
					this.m__particlePool.p_Remove4(t_particle);
					t_particle.m_emitter=null;
					t_i-=1;
				}
			}
		}
		super.p_parent(t_p);
	}
	/**
	 * Pre-creates hidden particles under the parent at the emitter's z-order, so p_update can
	 * reuse them without creating new ones; a parent must already be set.
	 */
	public final void p_cacheParticles(int t_num){
		for(int t_i=0;t_i<t_num;t_i=t_i+1){
			c_Particle t_particle=new c_Particle().m_Particle_new(this.m_particleImage,this);
			if(this.m__hasParticleBoundaries){
				t_particle.p_setBoundaries(this.m__boundTop,this.m__boundBottom,this.m__boundLeft,this.m__boundRight);
			}
			t_particle.p_visible2(false);
			p_parent2().p_addChild2(t_particle,p_zOrder());
			this.m__particlePool.p_Add9(t_particle);
		}
	}
	public final void p_setStartDelay(float t_delay){
		this.m__startDelay=(int)(t_delay*1000.0f);
	}
	/**
	 * Scales t_v by 1 minus a random draw of up to 2, so the result lands on either side of zero.
	 * For example, t_v=0.5 with a draw of 1.5 gives -0.25.
	 */
	public static float m_getVar(float t_v){
		return t_v*(1.0f-bb_random.g_Rnd3(2.0f));
	}
	public final void p_prepareParticle(c_Particle t_particle){
		// The size factor is 1 plus a variation, so a relative size variation of 0.2 keeps
		// particles within roughly 0.8 to 1.2 times the base size.
		float t_size=1.0f+m_getVar(this.m_sizeVarRelative);
		t_particle.p_setSize(this.m_particleWidth*t_size,this.m_particleHeight*t_size,true,true);
		t_particle.m_growthX=this.m__particleGrowthX;
		t_particle.m_growthY=this.m__particleGrowthY;
		t_particle.m_elapsed=0;
		t_particle.m_lifeSpan=(int)((float)this.m__particleLife+m_getVar((float)this.m__lifeVar));
		t_particle.p_setAlpha(this.m_particleAlpha+m_getVar(this.m_alphaVar),true);
		t_particle.m_fadeRate=this.m__fadeRate+m_getVar(this.m__fadeRateVar);
		float t_angle=(p_angle()+this.m_emissionAngle)+m_getVar(this.m_emissionAngleVar);
		float t_speed=this.m__particleSpeed+m_getVar(this.m__speedVar);
		// The angle is in degrees and the sine term is negated, so an angle of 90 with speed s
		// gives velocity (0, -s), and an angle of 0 gives (s, 0).
		t_particle.m_speed.m_x=(float)Math.cos((double)(bb_std_lang.D2R*t_angle))*t_speed;
		t_particle.m_speed.m_y=-t_speed*(float)Math.sin((double)(bb_std_lang.D2R*t_angle));
		t_particle.m_accelX=(this.m__gravityX+this.m__particleAccelX)+m_getVar(this.m__particleAccelXVar);
		t_particle.m_accelY=(this.m__gravityY+this.m__particleAccelY)+m_getVar(this.m__particleAccelYVar);
		t_particle.m_friction=this.m__friction;
		// Particles that face their direction take the travel angle and do not spin; otherwise the
		// rotation is drawn independently of the travel direction.
		if(this.m_isParticlesFaceDirection){
			t_particle.p_setAngle(t_angle);
			t_particle.m_angularVelocity=0.0f;
		}else{
			t_particle.p_setAngle((p_angle()+this.m_particleAngle)+m_getVar(this.m_particleAngleVar));
			t_particle.m_angularVelocity=this.m__particleAngularVelocity+m_getVar(this.m__angularVelocityVar);
		}
		if(bb_std_lang.length(this.m__particleColors)!=0){
			t_particle.p_setColor2(this.m__particleColors[(int)bb_random.g_Rnd3((float)bb_std_lang.length(this.m__particleColors))]);
		}
		if(!this.m__isPrimed){
			this.m__activeParticles.p_AddLast3(t_particle);
		}
	}
	public final void p_update(int t_delta){
		super.p_update(t_delta);
		if(!this.m_emitting){
			return;
		}
		// The delay counts down by delta and blocks emission while it is still zero or above. A
		// delay of 0 still skips one update, then becomes negative and lets emission start.
		if(this.m__startDelay>=0){
			this.m__startDelay-=t_delta;
			return;
		}
		if(this.m_maxLiveParticles>0){
			if(this.m_liveParticleCount>=this.m_maxLiveParticles){
				return;
			}
		}
		if(this.m_maxEmittedParticles>0){
			if(this.m_emittedParticleCount>=this.m_maxEmittedParticles){
				this.m_emitting=false;
				return;
			}
		}
		// Particles to emit = elapsed time × rate, truncated. At 0.01/ms and a delta of 16 that is
		// 0.16, so nothing is emitted and time keeps accumulating until 100 ms gives 1. The timer
		// then resets to zero and drops the fractional remainder; the rate variation is drawn anew
		// on each call.
		this.m__timeSinceLastEmittedParticle+=t_delta;
		float t_rt=this.m__emissionRate+m_getVar(this.m__emissionRateVar);
		int t_count=(int)((float)this.m__timeSinceLastEmittedParticle*t_rt);
		if(t_count>0){
			this.m__timeSinceLastEmittedParticle=0;
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				c_Particle t_particle=null;
				// Pooled particles are already children of the parent from p_cacheParticles or
				// earlier emission, so only a newly built particle is added to the parent here.
				if(this.m__particlePool.p_Size()>0){
					t_particle=this.m__particlePool.p_RemoveLast();
					t_particle.m_emitter=this;
					t_particle.p_visible2(true);
				}else{
					t_particle=new c_Particle().m_Particle_new(this.m_particleImage,this);
					if(this.m__hasParticleBoundaries){
						t_particle.p_setBoundaries(this.m__boundTop,this.m__boundBottom,this.m__boundLeft,this.m__boundRight);
					}
					p_parent2().p_addChild2(t_particle,p_zOrder());
				}
				p_prepareParticle(t_particle);
				// The spawn point is random within an emission rectangle centred on the emitter. A
				// nonzero emission distance pushes it further along a freshly drawn emission
				// angle, which ignores the node's own angle and is drawn separately from the
				// velocity angle.
				float t_x=p_x()-this.m_emissionAreaWidth*0.5f+bb_random.g_Rnd3(this.m_emissionAreaWidth);
				float t_y=p_y()-this.m_emissionAreaHeight*0.5f+bb_random.g_Rnd3(this.m_emissionAreaHeight);
				if(this.m_emissionDistance==0.0f){
					t_particle.p_setPosition(t_x,t_y);
				}else{
					float t_dist=this.m_emissionDistance+m_getVar(this.m_distanceVar);
					float t_angle=this.m_emissionAngle+m_getVar(this.m_emissionAngleVar);
					t_particle.p_setPosition(t_x+(float)Math.cos((double)(t_angle*bb_std_lang.D2R))*t_dist,t_y-t_dist*(float)Math.sin((double)(t_angle*bb_std_lang.D2R)));
				}
				// Both caps are checked again after each particle, so a large count is cut short
				// as soon as a limit is reached. Reaching the emitted-particle cap also switches
				// emission off for good.
				this.m_liveParticleCount+=1;
				if(this.m_maxEmittedParticles>0){
					this.m_emittedParticleCount+=1;
					if(this.m_emittedParticleCount>=this.m_maxEmittedParticles){
						this.m_emitting=false;
						return;
					}
				}
				if(this.m_maxLiveParticles>0){
					if(this.m_liveParticleCount>=this.m_maxLiveParticles){
						return;
					}
				}
			}
		}
	}
	public final void p_recycleParticle(c_Particle t_particle){
		if(!this.m__isPrimed){
			this.m__activeParticles.p_Remove4(t_particle);
		}
		this.m__particlePool.p_Add9(t_particle);
		this.m_liveParticleCount-=1;
		t_particle.m_emitter=null;
	}
}
