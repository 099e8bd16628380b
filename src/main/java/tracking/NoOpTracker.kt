package tracking

import schedulers.SchedulersFacade

/**
 * The SchedulersFacade that CoreModule provides: it tracks nothing and keeps the default
 * schedulers (io for subscription work, the main thread for delivery).
 */
class NoOpTracker : SchedulersFacade()
