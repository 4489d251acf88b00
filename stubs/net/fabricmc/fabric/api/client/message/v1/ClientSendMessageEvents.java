// Stand-in for Fabric API's event of a chat message the client sends.
package net.fabricmc.fabric.api.client.message.v1;

import java.util.ArrayList;
import java.util.List;

public final class ClientSendMessageEvents {
    public static final ClientSendMessageEvents CHAT = new ClientSendMessageEvents();
    public final List<Chat> listeners = new ArrayList<>();

    public void register(Chat listener) {
        listeners.add(listener);
    }

    public interface Chat {
        void onSendChatMessage(String message);
    }
}
