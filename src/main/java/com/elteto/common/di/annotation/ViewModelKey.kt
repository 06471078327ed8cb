package com.elteto.common.di.annotation

import android.arch.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Use this annotation when you define your ViewModel map bindings with [dagger.multibindings.IntoMap].
 * Example:
 * @ViewModelKey(YOUR_VIEW_MODEL::class)
 *      @Binds
 *      @IntoMap
 *      abstract fun bindNamePreferencesViewModel(viewModel: YOUR_VIEW_MODEL): ViewModel
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
