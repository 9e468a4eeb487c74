// Stand-in for the outside analytics SDK's channel keys (where a plugin factory is registered).
package app.channel

enum class ChannelKey {
    PRIMARY,
    SECONDARY,
}
