// Stand-in for Fabric API's event that may cancel a chat message before the client sends it.
package net.fabricmc.fabric.api.client.message.v1;

import java.util.ArrayList;
import java.util.List;

public final class ClientSendMessageEvents {
    public static final ClientSendMessageEvents ALLOW_CHAT = new ClientSendMessageEvents();
    public final List<AllowChat> listeners = new ArrayList<>();

    public void register(AllowChat listener) {
        listeners.add(listener);
    }

    public interface AllowChat {
        boolean allowSendChatMessage(String message);
    }
}
