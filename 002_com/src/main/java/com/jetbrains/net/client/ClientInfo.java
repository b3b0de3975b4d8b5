package com.jetbrains.net.client;

/** The id this client names itself with to the account hub: the system property {@code hub.clientId}, if set. */
final class ClientInfo {
    private ClientInfo() {
    }

    static String getClientId() {
        return System.getProperty("hub.clientId");
    }
}
