package app.data;

/** Module passed to the service factories. */
public final class ApiModule {}
