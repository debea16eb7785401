/*
 * Dagger factory with no inputs; each get() returns a new, stateless ProblemListFragVMFactory.
 */
package app.viewmodel.factory;

public final class ProblemListFragVMFactoryProvider implements dagger.internal.Factory<ProblemListFragVMFactory> {
    public ProblemListFragVMFactoryProvider() {
    }

    public static ProblemListFragVMFactory newInstance() {
        return new ProblemListFragVMFactory();
    }

    @Override
    public ProblemListFragVMFactory get() {
        return newInstance();
    }
}
