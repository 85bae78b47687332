// Stand-in for Bukkit's RegisteredServiceProvider: a service registered with the server.
package org.bukkit.plugin;

public record RegisteredServiceProvider<T>(T provider) {

    public T getProvider() {
        return provider;
    }
}
