/*
 * Exposes one shared AppContext, created with argument 17, as a constant.
 */
package unnamed;

public interface DefaultsHolder {

    AppContext CONTEXT = new AppContext(17);
}
