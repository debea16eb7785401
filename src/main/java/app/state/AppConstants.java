/*
 * Final class in app.state that declares no members.
 */
package app.state;

public final class AppConstants {
}
