/*
 * Event carrying a new scale factor as an immutable value.
 */
package org.valnoria.sm.event

data class OnScaleFactorChanged(val scaleFactor: Float)
