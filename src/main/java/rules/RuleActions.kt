package rules

/** Builds the pending sync action of a drink rule (ProcessRecordMapper.toRuleAction). */
typealias RuleActions = app.drink.process.ProcessRecordMapper
