package unnamed;

/**
 * Makes the data sources a loader reads from.
 */
public interface DataSourceFactory {
    DataSource createDataSource();
}
