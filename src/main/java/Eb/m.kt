package Eb

/**
 * The one activity-result contract of the screens, whose kind selects the launch type, under its
 * short name: [app.note.MultiResultContract].
 */
typealias m = app.note.MultiResultContract
