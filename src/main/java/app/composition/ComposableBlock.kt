package app.composition

/** A composable lambda made from its key and body, as list item content. */
typealias ComposableBlock = ui.runtime.lambda.ComposableBlock
