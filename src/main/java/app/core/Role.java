// The app's tabs as frame's Role names them (frame has the whole enum); the chat tab comes first (AttachmentLoader2 variant 5 emits its ordinal).
package app.core;

public enum Role {
    Chat
}
