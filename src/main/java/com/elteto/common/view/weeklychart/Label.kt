/*
 * Pairs a label's text with the x and y where it is placed.
 */
package com.elteto.common.view.weeklychart

class Label(var value: String, var x: Float, var y: Float)
