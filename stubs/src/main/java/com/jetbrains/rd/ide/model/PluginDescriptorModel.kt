// Stands in for the host rd model of a plugin descriptor.
package com.jetbrains.rd.ide.model

class PluginDescriptorModel
