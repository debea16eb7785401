package app.databinding;

import e.a.b.b.c.b_2;
import e.a.c.a;

/**
 * Implementing AppInjector lets an instance pass the cast in InjectApplication.onCreate.
 */
public abstract class ApplicationComponentBase implements AppInjector, b_2.c_2, a {
}
