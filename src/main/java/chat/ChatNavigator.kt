package chat

import android.content.Context

/** Opens the app's chat screens from [context]; the contact screens hand it on to their presenters. */
class ChatNavigator(val context: Context)

/** The chat navigator of this context. */
val Context.chatNavigator: ChatNavigator
    get() = ChatNavigator(this)
