/*
 * Contract for attaching an implementation to a StartPatrolFragment instance.
 */
package app.patrol.start;

public interface PatrolFragmentBinder {
    void attachTo(StartPatrolFragment fragment);
}
