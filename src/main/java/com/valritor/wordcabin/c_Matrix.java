/*
 * Holds a 2D affine transform as two basis vectors (i and j) plus a translation, starting as the
 * identity. p_translate, p_rotate and p_scale all go through p_transform. p_transform
 * right-multiplies the current matrix, so each new step applies to points before the existing
 * ones.
 */
package com.valritor.wordcabin;

class c_Matrix {
	float m__ix;
	float m__iy;
	float m__jx;
	float m__jy;
	float m__tx;
	float m__ty;
	public c_Matrix() {
		m__ix = 1.0F;
		m__iy = 0.0F;
		m__jx = 0.0F;
		m__jy = 1.0F;
		m__tx = 0.0F;
		m__ty = 0.0F;
	}
	public final int p_setMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty) {
		m__ix = t_ix;
		m__iy = t_iy;
		m__jx = t_jx;
		m__jy = t_jy;
		m__tx = t_tx;
		m__ty = t_ty;
		return 0;
	}
	public final int p_setMatrix2(float[] t_m) {
		p_setMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	public final int p_setIdentity() {
		p_setMatrix(1.0F,0.0F,0.0F,1.0F,0.0F,0.0F);
		return 0;
	}
	public final c_Matrix m_Matrix_new() {
		p_setIdentity();
		return this;
	}
	public final c_Matrix m_Matrix_new2(float[] t_m) {
		p_setMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return this;
	}
	public final c_Matrix m_Matrix_new3(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty) {
		p_setMatrix(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
		return this;
	}
	/**
	 * Example: after p_translate(10,0), p_scale(2,2) gives ix 2, jy 2 and tx 10, so
	 * p_transformX(1,1) is 1*2+1*0+10 = 12. The old values are copied to locals first because
	 * p_setMatrix overwrites them.
	 */
	public final int p_transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty) {
		float t__ix=m__ix;
		float t__jx=m__jx;
		float t__iy=m__iy;
		float t__jy=m__jy;
		p_setMatrix(t_ix*t__ix+t_iy*t__jx,t_ix*t__iy+t_iy*t__jy,t_jx*t__ix+t_jy*t__jx,t_jx*t__iy+t_jy*t__jy,t__ix*t_tx+t__jx*t_ty+m__tx,t_tx*t__iy+t_ty*t__jy+m__ty);
		return 0;
	}
	public final int p_translate(float t_tx,float t_ty) {
		p_transform(1.0F,0.0F,0.0F,1.0F,t_tx,t_ty);
		return 0;
	}
	public final int p_rotate(float t_rz) {
		p_transform((float)Math.cos(bb_std_lang.D2R*t_rz),-(float)Math.sin(bb_std_lang.D2R*t_rz),(float)Math.sin(bb_std_lang.D2R*t_rz),(float)Math.cos(t_rz*bb_std_lang.D2R),0.0F,0.0F);
		return 0;
	}
	public final int p_scale(float t_sx,float t_sy) {
		p_transform(t_sx,0.0F,0.0F,t_sy,0.0F,0.0F);
		return 0;
	}
	/**
	 * The (int) cast truncates toward zero, so 12.7 gives 12 and -0.5 gives 0.
	 */
	public final int p_transformX(float t_x_,float t_y_) {
		return (int)(t_x_*m__ix+t_y_*m__jx+m__tx);
	}
	public final int p_transformY(float t_x_,float t_y_) {
		return (int)(t_x_*m__iy+t_y_*m__jy+m__ty);
	}
}
