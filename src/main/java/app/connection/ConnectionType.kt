/*
 * The transports a link can run over; each ScanItem is tagged with one.
 */
package app.connection

enum class ConnectionType { BLUETOOTH_CLASSIC, BLUETOOTH_LE, DEDICATED, WIFI_DIRECT }
