package gatt

import java.util.UUID

/** The Client Characteristic Configuration Descriptor, which turns notifications on and off. */
val DESC_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
