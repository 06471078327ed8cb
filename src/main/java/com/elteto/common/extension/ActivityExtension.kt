/*
 * Extension helpers on AppCompatActivity that each build and commit one transaction on the support
 * fragment manager to replace, add, remove, show or hide a fragment. When addToBackStack is set,
 * the tag also names the back-stack entry. A last helper starts an activity from its class.
 */
package com.elteto.common.extension

import android.app.Activity
import android.content.Intent
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

// Fragment start

fun AppCompatActivity.replaceFragment(@IdRes where: Int, fragment: Fragment, tag: String, addToBackStack: Boolean = false) {
	var transaction = supportFragmentManager.beginTransaction().replace(where, fragment, tag)
	if (addToBackStack) {
		transaction = transaction.addToBackStack(tag)
	}
	// commit() throws if the activity has already saved its state.
	transaction.commit()
}

fun AppCompatActivity.addFragment(@IdRes where: Int, fragment: Fragment, tag: String = fragment.javaClass.name, addToBackStack: Boolean = false) {
	var transaction = supportFragmentManager.beginTransaction().add(where, fragment, tag)
	if (addToBackStack) {
		transaction = transaction.addToBackStack(tag)
	}
	// Unlike replace and show, add tolerates a saved state, but the change can be lost if the
	// state is restored.
	transaction.commitAllowingStateLoss()
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
	// Matches by toString, so a fragment not held by this manager is ignored instead of removed.
	if (!supportFragmentManager.fragments.any { it.toString() == fragment.toString() }) return
	supportFragmentManager.beginTransaction().remove(fragment).commit()
}

fun AppCompatActivity.show(fragment: Fragment) {
	supportFragmentManager.beginTransaction().show(fragment).commit()
}

fun AppCompatActivity.hide(fragment: Fragment) {
	supportFragmentManager.beginTransaction()
			.hide(fragment)
			.commitAllowingStateLoss()
}

// Fragment finish

fun <T : Activity> Activity.startActivity(activity: Class<T>) {
	startActivity(Intent(this, activity))
}
