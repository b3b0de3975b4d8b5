// Stands in for the host rd UI's icons from models.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.UIManager

fun fromModel(model: IconModel): Icon? = UIManager.getIcon(model.key)
