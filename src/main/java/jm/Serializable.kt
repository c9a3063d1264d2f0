package jm

typealias Serializable = kotlinx.serialization.Serializable
