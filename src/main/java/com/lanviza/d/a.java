/*
 * Declares 25 no-argument accessors returning strings, booleans, a long, two JSONObjects and types
 * from other packages; it has no default methods, so an implementer must supply every one.
 */
package com.lanviza.d;

import com.lanviza.f.g;
import com.lanviza.h.b.d;
import com.lanviza.i.c.h;
import com.lanviza.l.m;

import org.json.JSONObject;

public interface a {
	long a();

	com.lanviza.e.a b();

	String c();

	g d();

	String e();

	String f();

	String g();

	h h();

	d i();

	String j();

	String k();

	String l();

	String m();

	String n();

	boolean o();

	String p();

	com.lanviza.f.h q();

	JSONObject r();

	boolean s();

	JSONObject t();

	String u();

	com.lanviza.j.b v();

	String w();

	m x();

	com.lanviza.h.b.c y();
}
