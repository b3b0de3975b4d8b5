package com.jetbrains.thinclient.goto_

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class GotoContributorFactoriesTest {
  @Test
  fun contributorsServeTheEventsProject() {
    val project = object : Project {
      override val isDisposed = false
    }
    for (factory in listOf(ThinClientGotoFileContributorFactory(), ThinClientGotoSymbolContributorFactory())) {
      val contributor = factory.createContributor(AnActionEvent(project)) as ProtocolSearchEverywhereContributorOverridingIdea
      assertSame(project, contributor.project)
      assertThrows<NullPointerException> { factory.createContributor(AnActionEvent(null)) }
    }
  }
}
