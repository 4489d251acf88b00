// Stand-in for Minecraft's network handler: with no server, a chat message is printed.
package net.minecraft;

import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;

public class class_634 {
    public void method_45729(String message) {
        if (ClientSendMessageEvents.ALLOW_CHAT.listeners.stream().allMatch(listener -> listener.allowSendChatMessage(message))) {
            System.out.println(message);
        }
    }
}
