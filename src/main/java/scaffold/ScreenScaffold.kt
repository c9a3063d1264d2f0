package scaffold

/** The app's scaffold as the messaging screens call it: [Scaffolds]. */
typealias ScreenScaffold = Scaffolds
