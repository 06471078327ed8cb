/*
 * Stores and reads app settings in one private SharedPreferences file, through typed setters and
 * getters that log each key and value at debug level. init stores the shared instance, and it must
 * run before any other call, because every member reads that lateinit field. Each write opens an
 * editor and commits it with apply, so the in-memory value changes at once while the disk write
 * happens in the background. The login flag key is read by isLogin and is the only key clear
 * removes.
 */
package com.elteto.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object SharedPreferencesUtils {

    const val TAG = "SharedPreferencesUtils"
    /**
     * Set only by init; any access before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mSharedPreferences: SharedPreferences
    const val SHARED_PREFERENCES_NAME = "AppPref"

    fun init(context: Context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The overloads differ only in the typed put call. Reading a key back with a getter of another
     * type makes SharedPreferences throw ClassCastException.
     */
    fun set(key: String, value: String) {
        val mEditor = mSharedPreferences.edit()
        mEditor.putString(key, value)
        mEditor.apply()
        Log.d(TAG, "Writing to pref: Key = $key, Value = $value")
    }

    fun set(key: String, value: Boolean) {
        val mEditor = mSharedPreferences.edit()
        mEditor.putBoolean(key, value)
        mEditor.apply()
        Log.d(TAG, "Writing to pref: Key = $key, Value = $value")
    }

    fun set(key: String, value: Int) {
        val mEditor = mSharedPreferences.edit()
        mEditor.putInt(key, value)
        mEditor.apply()
        Log.d(TAG, "Writing to pref: Key = $key, Value = $value")
    }

    fun set(key: String, value: Long) {
        val mEditor = mSharedPreferences.edit()
        mEditor.putLong(key, value)
        mEditor.apply()
        Log.d(TAG, "Writing to pref: Key = $key, Value = $value")
    }

    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String {
        val mValue: String = mSharedPreferences.getString(key, defaultValue) ?: defaultValue
        Log.d(TAG, "Reading from pref: Key = $key, Value = $mValue")
        return mValue
    }

    /**
     * If the key is absent, the default is returned; nothing is written.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val mValue: Boolean = mSharedPreferences.getBoolean(key, defaultValue)
        Log.d(TAG, "Reading from pref: Key = $key, Value = $mValue")
        return mValue
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        val mValue: Int = mSharedPreferences.getInt(key, defaultValue)
        Log.d(TAG, "Reading from pref: Key = $key, Value = $mValue")
        return mValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        val mValue: Long = mSharedPreferences.getLong(key, defaultValue)
        Log.d(TAG, "Reading from pref: Key = $key, Value = $mValue")
        return mValue
    }

    fun remove(key: String) {
        mSharedPreferences.edit().remove(key).apply()
    }

    /**
     * Removes only the login flag; every other key, such as the selected vehicle id, is kept.
     * Afterwards isLogin reads false through its default.
     */
    fun clear() {
        val mEditor: SharedPreferences.Editor = mSharedPreferences.edit()
        mEditor.remove("User_is_login")
        mEditor.apply()
    }

    fun has(key: String): Boolean {
        return mSharedPreferences.contains(key)
    }

     val isLogin: Boolean
     get() = getBoolean("User_is_login", false)

}
