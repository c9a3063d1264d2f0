package app.search.remote
