/*
 * Each function builds a SqlQuery from the key, gets the dao of the LocalDatabase instance for the
 * host's context, runs a query task on it through BackgroundRunner, and stores the result in
 * state.value, overwriting any earlier value.
 */
package unnamed

suspend fun ContextLoadCoroutine(
    key: String,
    host: ContextElement,
    state: ValueHolder3,
) {
    val query = SqlQuery(key)
    val dao = LocalDatabase.getInstance(host.context).dao()
    state.value = BackgroundRunner.run(DaoQueryTask(dao, query, 0))
}

suspend fun ContextLoadWithHostCoroutine(
    key: String,
    host: ContextElement,
    state: ValueHolder3,
) {
    val query = SqlQuery(key)
    val dao = LocalDatabase.getInstance(host.context).dao()
    // Unlike the other three loaders, this task receives the host itself instead of a numeric
    // argument.
    state.value = BackgroundRunner.run(DaoHostQueryTask(dao, query, host))
}

suspend fun ContextLoadCoroutineKind1(
    key: String,
    host: ContextElement,
    state: ValueHolder3,
) {
    val query = SqlQuery(key)
    val dao = LocalDatabase.getInstance(host.context).dao()
    state.value = BackgroundRunner.run(DaoQueryTask(dao, query, 1))
}

suspend fun ContextLoadCoroutineKind2(
    key: String,
    host: ContextElement,
    state: ValueHolder3,
) {
    val query = SqlQuery(key)
    val dao = LocalDatabase.getInstance(host.context).dao()
    state.value = BackgroundRunner.run(DaoQueryTask(dao, query, 2))
}
