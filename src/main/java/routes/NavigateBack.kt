package routes

typealias NavigateBack = app.navigation.NavigationAction.PopScreen
