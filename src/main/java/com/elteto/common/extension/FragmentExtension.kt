/*
 * The same fragment helpers as the activity version, but on the fragment's childFragmentManager,
 * so they manage nested fragments. add and replace skip a tag that is already present, and the
 * default tag is the class's simple name. Every transaction uses commit(), and popAllStack empties
 * the nested back stack.
 */
package com.elteto.common.extension

import android.app.Activity
import android.content.Intent
import android.support.annotation.IdRes
import android.support.v4.app.Fragment

// Fragment start

fun Fragment.addFragment(@IdRes where: Int, fragment: Fragment, tag: String = fragment.javaClass.simpleName, addToBackStack: Boolean = false) {
	// With the default tag, a second fragment of the same class is silently not added.
	if (childFragmentManager.findFragmentByTag(tag) != null) return
	var transaction = childFragmentManager.beginTransaction().add(where, fragment, tag)
	if (addToBackStack) {
		transaction = transaction.addToBackStack(tag)
	}
	transaction.commit()
}

fun Fragment.replaceFragment(@IdRes where: Int, fragment: Fragment, tag: String = fragment.javaClass.simpleName, addToBackStack: Boolean = false) {
	// The tag check means replacing with a fragment whose tag is already present does nothing.
	if (childFragmentManager.findFragmentByTag(tag) != null) return
	var transaction = childFragmentManager.beginTransaction().replace(where, fragment, tag)
	if (addToBackStack) {
		transaction = transaction.addToBackStack(tag)
	}
	transaction.commit()
}

fun Fragment.removeFragment(fragment: Fragment) {
	if (!childFragmentManager.fragments.any { it.toString() == fragment.toString() }) return
	childFragmentManager.beginTransaction().remove(fragment).commit()
}

fun Fragment.show(fragment: Fragment) {
	childFragmentManager.beginTransaction()
			.show(fragment)
			.commit()
}

fun Fragment.hide(fragment: Fragment) {
	childFragmentManager.beginTransaction().hide(fragment).commit()
}

fun Fragment.popAllStack() {
	// The count is read once at the start. Each popBackStackImmediate removes one entry
	// synchronously, so after the loop the stack is empty.
	for (count in 0 until childFragmentManager.backStackEntryCount) {
		childFragmentManager.popBackStackImmediate()
	}
}

// Fragment finish

fun <T : Activity> Fragment.startActivity(activity: Class<T>) {
	// The intent is built from the fragment's current context.
	startActivity(Intent(context, activity))
}
