package com.lanviza.e;

/**
 * Options storage filled by c.a(String[]); each setter writes one field.
 */
public class b implements a {

	boolean a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D;
	/** Set by a(int): video level or JPEG quality in percent. */
	int E;
	/** Set by a(float): quality scale or rescale. */
	float F;
	/** Set by a(long): screenshot interval in ms. */
	long G;
	/** Set by b(long): maximum session length in ms, -1 for none. */
	long H;
	/** Set by b(int): maximum shakes allowed. */
	int I;

	public void a(boolean v){ this.a = v; }
	public void b(boolean v){ this.b = v; }
	public void c(boolean v){ this.c = v; }
	public void d(boolean v){ this.d = v; }
	public void e(boolean v){ this.e = v; }
	public void f(boolean v){ this.f = v; }
	public void g(boolean v){ this.g = v; }
	public void h(boolean v){ this.h = v; }
	public void i(boolean v){ this.i = v; }
	public void j(boolean v){ this.j = v; }
	public void k(boolean v){ this.k = v; }
	public void l(boolean v){ this.l = v; }
	public void m(boolean v){ this.m = v; }
	public void n(boolean v){ this.n = v; }
	public void o(boolean v){ this.o = v; }
	public void p(boolean v){ this.p = v; }
	public void q(boolean v){ this.q = v; }
	public void r(boolean v){ this.r = v; }
	public void s(boolean v){ this.s = v; }
	public void t(boolean v){ this.t = v; }
	public void u(boolean v){ this.u = v; }
	public void v(boolean v){ this.v = v; }
	public void w(boolean v){ this.w = v; }
	public void x(boolean v){ this.x = v; }
	public void y(boolean v){ this.y = v; }
	public void z(boolean v){ this.z = v; }
	public void A(boolean v){ this.A = v; }
	public void B(boolean v){ this.B = v; }
	public void C(boolean v){ this.C = v; }
	public void D(boolean v){ this.D = v; }

	public void a(int v){ this.E = v; }
	public void a(float v){ this.F = v; }
	public void a(long v){ this.G = v; }
	public void b(long v){ this.H = v; }
	public void b(int v){ this.I = v; }

	public long q(){ return H; }
}
