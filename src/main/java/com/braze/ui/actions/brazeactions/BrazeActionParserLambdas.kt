package com.braze.ui.actions.brazeactions

import android.net.Uri
import com.braze.enums.Channel

/** The message BrazeActionParser logs before it runs the Braze actions of [uri] for [channel] (the SDK keeps its copy private). */
fun BrazeActionParser.j(channel: Channel, uri: Uri): String =
    "Executing BrazeActions uri:\n'$uri'\nchannel: $channel"
