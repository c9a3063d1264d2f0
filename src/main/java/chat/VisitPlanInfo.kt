package chat

/** A planned visit carried by a message, under the mappers' name. */
typealias VisitPlanInfo = chat.model.VisitPlan
