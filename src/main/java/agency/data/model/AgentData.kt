/*
 * Serializable agent record; gender and thumb become null when absent from the input.
 */
package agency.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentData(
    val id:Long,
    val name:String,
    val surname:String,
    val gender:String? = null,
    val thumb:String? = null,
)
