package config;

/** Stand-in for the ads SDK's internal config source type, written from its callers (app.ads.SessionHolder, which calls nothing on it). */
public interface ConfigSource {
}
