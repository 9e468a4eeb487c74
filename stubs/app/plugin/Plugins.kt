// Stand-in for the outside analytics SDK's plugin types (see stubs/abtesting): the app registers
// them at start-up; the stand-in SDK keeps the registrations and runs nothing through them.
package app.plugin

/** The SDK plugin the app ships. */
class SdkPlugin

/** Sees the SDK's requests before they are sent. */
class PluginInterceptor

/** Hears the SDK's events. */
class PluginListener
