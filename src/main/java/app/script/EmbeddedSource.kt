package app.script

import app.engine.EngineSource

/** Script code embedded in the app itself, under [name]: it needs no engine loaded from outside. */
class EmbeddedSource(override val name: String) : EngineSource
