/*
 * Declares PlainTask as a subclass of a7.h_2 that adds no members.
 */
package app.dispatch;

public final class PlainTask extends a7.h_2 {
}
