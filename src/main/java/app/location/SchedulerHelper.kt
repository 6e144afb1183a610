package app.location

/** Held by ContentRepository for its scheduling; it offers no members yet. */
class SchedulerHelper
