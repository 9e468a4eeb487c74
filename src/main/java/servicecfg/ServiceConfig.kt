package servicecfg

/** The service component AlarmApplication keeps (AlarmApplication.component); kind selects it. */
class ServiceConfig(@JvmField val kind: Int)
