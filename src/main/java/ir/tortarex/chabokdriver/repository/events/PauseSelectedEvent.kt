package ir.tortarex.chabokdriver.repository.events

/**
 * Posted when the driver confirms a stop; position is the index of the chosen point in the list
 * the pause adapter was given.
 */
class PauseSelectedEvent(val position: Int)
