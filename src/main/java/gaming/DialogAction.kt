package gaming

/** The Facebook dialogs that open under the gaming domain (fb.gg), by their action names. */
enum class DialogAction(val rawValue: String) {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament"),
}
