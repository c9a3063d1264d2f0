package coworkingactions

/** An action the user takes on one coworking space of an ad (handed to the space's binder). */
interface CoworkingAction
