package lastmessage

/** The last message the user sent, kept on the device: the project's [contacts.store.LastSentMessageStore]. */
typealias LastMessageDiskDataSource = contacts.store.LastSentMessageStore
