/*
 * Immutable value holding an integer icon, a display value and a description.
 */
package app.model

data class StepCount(val icon: Int, val value: String, val desc: String)
