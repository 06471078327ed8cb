package com.elteto.common.di.annotation

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

/**
 * Use this qualifier if you need a [Context] related to the Activity lifecycle
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
